function SpectralClusteringILP(data, k, labelsFile)
% SpectralClusteringILP(data, k, labelsFile) splits the rows of data into k clusters and writes
% their labels, 1 to k, one a line in input order, to labelsFile.
%   data: a comma-separated file with one point a row, or a numeric matrix of that shape.
%   k: the number of clusters, a number or a numeric string.
% The rows are embedded by spectral clustering (Gaussian affinity, sigma the median non-zero
% pairwise distance; the k leading eigenvectors of D^-1/2 W D^-1/2, rows scaled to unit length)
% and then split by an exact k-medoids integer linear program.
if ischar(data)
    data = dlmread(data, ',');
end
if ischar(k)
    k = str2double(k);
end
n = size(data, 1);

dist = pairwiseDistances(data);
sigma = median(dist(dist > 0));
W = exp(-dist .^ 2 / (2 * sigma ^ 2));
W(1:n + 1:end) = 0;
scale = diag(1 ./ sqrt(sum(W, 2)));
L = scale * W * scale;
[V, E] = eig((L + L') / 2);
[~, order] = sort(diag(E), 'descend');
U = V(:, order(1:k));
U = bsxfun(@rdivide, U, sqrt(sum(U .^ 2, 2)));

% Variables [x(:); y]: x(i,j) = 1 assigns point i to medoid j, y(j) = 1 makes point j a medoid.
cost = pairwiseDistances(U);
f = [cost(:); zeros(n, 1)];
A = [speye(n ^ 2), -kron(speye(n), ones(n, 1))];        % x(i,j) <= y(j)
b = zeros(n ^ 2, 1);
Aeq = [kron(ones(1, n), speye(n)), sparse(n, n);        % each point assigned once
       sparse(1, n ^ 2), ones(1, n)];                   % exactly k medoids
beq = [ones(n, 1); k];
z = intlinprog(f, 1:n ^ 2 + n, A, b, Aeq, beq, zeros(n ^ 2 + n, 1), ones(n ^ 2 + n, 1));

[~, medoid] = max(reshape(z(1:n ^ 2), n, n), [], 2);
[~, labels] = ismember(medoid, find(z(n ^ 2 + 1:end) > 0.5));
fid = fopen(labelsFile, 'w');
fprintf(fid, '%d\n', labels);
fclose(fid);
end

function dist = pairwiseDistances(X)
sq = sum(X .^ 2, 2);
dist = sqrt(max(bsxfun(@plus, sq, sq') - 2 * (X * X'), 0));
end
